/*
 * A Callback that loads a pixel array from a resource location and passes it to
 * ColorLookup.setTable as its table. The resource location is built once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public class LogWriter implements Callback
{
    private static final ResourceLocation logger;

    /**
     * Builds the resource location once per class load by rewriting the characters in place. For
     * example, index 9 gives 9 % 7 = 2, so key 27 is used and that character is XOR-ed with 55 ^
     * 27 = 44.
     */
    static
    {
        // each character is XOR-ed with a position-dependent key
        char[] chars = "".toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 7)
            {
                case 0:
                    key = 30;
                    break;

                case 1:
                    key = 15;
                    break;

                case 2:
                    key = 27;
                    break;

                case 3:
                    key = 75;
                    break;

                case 4:
                    key = 100;
                    break;

                case 5:
                    key = 16;
                    break;

                default:
                    key = 104;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (55 ^ key));
            index++;
        }

        logger = new ResourceLocation(new String(chars).intern());
    }

    @Override
    public void run(Object[] args)
    {
        // Expects a ResourceManager in args[0]; anything else fails with ClassCastException before
        // any loading starts.
        ResourceManager resourceManager = (ResourceManager) args[0];

        try
        {
            int[] pixels = Drawer2.loadPixels(new Object[]{resourceManager, logger});
            ColorLookup.setTable(new Object[] {pixels});
        }
        catch (IOException e)
        {
            // An IOException from loading is swallowed, so setTable is not called and run returns
            // normally.
            ;
        }
    }
}
