// Part of the stand-in backend: the endpoints of wallet, accounts, addresses and identity.
package standin;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Api api) {
    }
}
