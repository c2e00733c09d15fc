// Stand-in for the app's backend: one request as the handlers see it (query and form parameters,
// JSON body, headers, the signed-in user) and the error a handler throws.
package backend;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Map;

final class Call {
    final String path;
    final Map<String, String> params;
    final JsonObject body;
    final Map<String, String> headers;
    final String baseUrl;
    final State state;
    final State.User user;

    Call(String path, Map<String, String> params, JsonObject body, Map<String, String> headers,
         String baseUrl, State state, State.User user) {
        this.path = path;
        this.params = params;
        this.body = body;
        this.headers = headers;
        this.baseUrl = baseUrl;
        this.state = state;
        this.user = user;
    }

    /** A header by lower-case name, or "". */
    String header(String name) {
        return headers.getOrDefault(name, "");
    }

    String str(String k) {
        String v = params.get(k);
        if (v == null || v.isBlank()) throw new ApiError(400, "missing parameter " + k);
        return v.trim();
    }

    String str(String k, String def) {
        String v = params.get(k);
        return v == null || v.isBlank() ? def : v.trim();
    }

    int num(String k) {
        try {
            return Integer.parseInt(str(k));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad parameter " + k);
        }
    }

    int num(String k, int def) {
        String v = params.get(k);
        return v == null || v.isBlank() ? def : num(k);
    }

    /** The signed-in user; routes that need one never run without it. */
    State.User user() {
        if (user == null) throw new ApiError.Unauthorized();
        return user;
    }

    long now() {
        return state.now();
    }

    LocalDate today() {
        return state.today();
    }

    /** A catalogue URL: relative ones are served by this server. */
    String url(String u) {
        return u == null || u.isEmpty() || u.startsWith("http") ? u : baseUrl + u;
    }

    /** Error answer: ResponseData with a non-200 code (HTTP 200), or HTTP 401 for a missing user. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        static final class Unauthorized extends ApiError {
            Unauthorized() {
                super(401, "unauthorized");
            }
        }
    }
}
