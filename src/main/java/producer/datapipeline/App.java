package producer.datapipeline;

public class App 
{
    /**
     * Prints a fixed greeting and ignores its arguments.
     */
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
