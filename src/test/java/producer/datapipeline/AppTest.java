/*
 * Runs the command-line entry point in-process with standard output captured, and checks what it
 * prints. A local HTTP server echoes each request's Content-Type header, a newline and the body,
 * so the printed reply shows how the record was posted: as url-encoded form fields with "-m f",
 * and as unchanged JSON otherwise.
 */
package producer.datapipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns everything main printed, trimmed; the finally block puts the real System.out back
     * even when main throws, so later tests still print normally.
     */
    private static String run( String... args ) throws Exception
    {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut( new PrintStream( printed, true, "UTF-8" ) );
        try
        {
            App.main( args );
        }
        finally
        {
            System.setOut( console );
        }
        return printed.toString( "UTF-8" ).trim();
    }

    @Test
    public void pojoMainParsesItsSampleRecord() throws Exception
    {
        Pojo.main( new String[0] );
    }

    @Test
    public void postsTheRecordAsAFormWithMethodFAndElseAsJson() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when building the URL.
        HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        server.createContext( "/", exchange -> {
            byte[] answer = ( exchange.getRequestHeaders().getFirst( "Content-Type" ) + "\n"
                + EntityUtils.toString( new InputStreamEntity( exchange.getRequestBody() ) ) ).getBytes( StandardCharsets.UTF_8 );
            exchange.sendResponseHeaders( 200, answer.length );
            exchange.getResponseBody().write( answer );
            exchange.close();
        } );
        server.start();
        try
        {
            String record = "{\"name\":\"Ann\",\"age\":30,\"tag\":null}";
            File file = folder.newFile( "record.json" );
            Files.write( file.toPath(), record.getBytes( StandardCharsets.UTF_8 ) );
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream/jsontest/records";

            String[] form = run( "-m", "f", "-u", url, "-f", file.getPath() ).split( "\n" );
            assertEquals( "application/x-www-form-urlencoded", form[0] );
            // Compared as sets because the order of form fields isn't fixed; the null "tag" is
            // expected as a bare key with no "=".
            assertEquals( new HashSet<>( Arrays.asList( "name=Ann", "age=30", "tag" ) ), new HashSet<>( Arrays.asList( form[1].split( "&" ) ) ) );

            // Without "-m" the body must equal the file's JSON text exactly, sent with the UTF-8
            // JSON content type.
            assertEquals( "application/json; charset=UTF-8\n" + record, run( "-u", url, "-f", file.getPath() ) );
        }
        finally
        {
            // Zero means the server stops at once without waiting for open exchanges.
            server.stop( 0 );
        }
    }

    @Test
    public void printsTheOptionsWhenNoFileIsGiven() throws Exception
    {
        // With no arguments main is expected to print its options, which include "--file".
        assertTrue( run().contains( "--file" ) );
    }
}
