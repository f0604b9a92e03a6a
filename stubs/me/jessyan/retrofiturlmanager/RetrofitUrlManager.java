// Stand-in for RetrofitUrlManager (runtime base-URL switch for OkHttp/Retrofit); it is THE setting tests and the start harness use to point every backend base URL at a local stand-in server.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * {@code with(builder)} adds an interceptor that rewrites each request's scheme, host and port
 * (and puts the replacement's path, if any, in front of the request path):
 * <ul>
 * <li>{@code putDomain(host, url)}: requests to that host (e.g. "integral.example") go to url;</li>
 * <li>{@code setGlobalDomain(url)}: every other request goes to url (e.g. "http://127.0.0.1:PORT").</li>
 * </ul>
 * With neither set, requests are left as they are. A rewritten request carries its original host in
 * {@code X-Forwarded-Host}, so one stand-in server can tell the backends apart.
 */
public final class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;
    private final Map<String, HttpUrl> domains = new HashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(rewrite(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    public void removeGlobalDomain() {
        globalDomain = null;
    }

    public synchronized void putDomain(String host, String url) {
        domains.put(host, HttpUrl.get(url));
    }

    public synchronized void clearAllDomain() {
        domains.clear();
    }

    private Request rewrite(Request request) {
        HttpUrl url = request.url();
        HttpUrl target;
        synchronized (this) {
            target = domains.get(url.host());
        }
        if (target == null) {
            target = globalDomain;
        }
        if (target == null) {
            return request;
        }
        String prefix = target.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
        return request.newBuilder()
                .url(newUrl)
                .header("X-Forwarded-Host", url.host())
                .build();
    }
}
