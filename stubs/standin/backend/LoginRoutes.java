// Stand-in backend (see BackendServer): sign-in routes. Filled in with the app's LoginService.
package standin.backend;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BackendServer server) {
    }
}
