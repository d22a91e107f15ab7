// Part of the stand-in backend: the endpoints of auctions.
package standin;

final class AuctionApi {

    private AuctionApi() {
    }

    static void register(Api api) {
    }
}
