// Part of the stand-in backend: the endpoints of events.
package standin;

final class EventApi {

    private EventApi() {
    }

    static void register(Api api) {
    }
}
