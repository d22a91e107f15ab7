// Part of the stand-in backend: the endpoints of version update, push, web pages and scanning.
package standin;

final class ShellApi {

    private ShellApi() {
    }

    static void register(Api api) {
    }
}
