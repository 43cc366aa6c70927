/* Part of the stand-in backend (see StubServer): WeShop shopping: goods, carts, orders, payment. */
package stub.server;

final class ShopApi {
	static void register(StubServer server) {
	}
}
