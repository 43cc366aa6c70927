/* Part of the stand-in backend (see StubServer): accounts, coupons and the pay list. */
package stub.server;

final class AccountApi {
	static void register(StubServer server) {
	}
}
