/* Part of the stand-in backend (see StubServer): WeShop social: evaluations, comments, nearby shops, shop home, feed, messages. */
package stub.server;

final class SocialApi {
	static void register(StubServer server) {
	}
}
