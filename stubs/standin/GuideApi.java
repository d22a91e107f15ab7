// Part of the stand-in backend: the endpoints of audio guides.
package standin;

final class GuideApi {

    private GuideApi() {
    }

    static void register(Api api) {
    }
}
