// Stand-in for the records server that datapipeline posts to, which can't be reached here.
// Start: java stubs/RecordsServer.java [port]  (8080 by default; listens on 127.0.0.1)
// Answers each request to /stream/jsontest/records with its Content-Type, a newline and its body.
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

public class RecordsServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/stream/jsontest/records", exchange -> {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            answer.write((exchange.getRequestHeaders().getFirst("Content-Type") + "\n").getBytes("UTF-8"));
            answer.write(exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, answer.size());
            answer.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }
}
