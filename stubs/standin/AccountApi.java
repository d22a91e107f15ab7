// Part of the stand-in backend: the endpoints of account: captcha, SMS, register, log in, passwords, phone binding.
package standin;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Api api) {
    }
}
