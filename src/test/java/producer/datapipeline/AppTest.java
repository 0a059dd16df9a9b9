package producer.datapipeline;

import org.junit.Test;

public class AppTest
{
    @Test
    public void pojoMainParsesItsSampleRecord() throws Exception
    {
        Pojo.main( new String[0] );
    }
}
