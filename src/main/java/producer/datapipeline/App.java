package producer.datapipeline;

import com.google.devtools.common.options.OptionsParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

public class App 
{
    /**
     * Posts the record in --file to --url, as a form for -m f or else as JSON, and prints the answer.
     */
    public static void main( String[] args ) throws IOException
    {
        OptionsParser parser = OptionsParser.newOptionsParser( ServerOptions.class );
        parser.parseAndExitUponError( args );
        ServerOptions options = parser.getOptions( ServerOptions.class );
        if ( options.file.isEmpty() )
        {
            System.out.println( parser.describeOptions( Collections.<String, String>emptyMap(), OptionsParser.HelpVerbosity.LONG ) );
            return;
        }
        String data = new String( Files.readAllBytes( Paths.get( options.file ) ), StandardCharsets.UTF_8 );
        System.out.println( "f".equals( options.method ) ? Pojo.sendPost( options.url, data ) : Pojo.sendJson( options.url, data ) );
    }
}
