/*
 * Stand-in for the ad-config hosting (a file on Google Drive for the real app): serves
 * stubs/ad-config.json over HTTP on this machine, at the address that the setting
 * coloring.adConfigUrl (Config.Json_Data_Url_Hosting) gives. Used by the tests and the launcher.
 */
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AdConfigHost {

    public static HttpServer serve() throws IOException {
        URI url = URI.create(System.getProperty("coloring.adConfigUrl"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs/ad-config.json"));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
