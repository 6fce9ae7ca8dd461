/*
 * Background thread that downloads one URL through the proxy held by GameContext and reports the
 * outcome to a Handler4 listener as a three-element array of url, data and error. On success the
 * error slot is null; on an exception the data slot is null and the exception fills the error
 * slot.
 */
package unnamed;

import java.net.Proxy;

/**
 * Класс созданный выкачивания интерента данных в стороннем потоке
 */
public class FetchThread extends Thread
{
    private String url = null;
    private Handler4 listener = null;

    /**
     * @param url - Ссылка
     * @param listener - Кому передаём результат
     */
    public FetchThread(String url, Handler4 listener)
    {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            Proxy proxy = GameContext.getInstance().getProxy();
            byte[] data = HttpFetcher.fetch(url, proxy);
            listener.handle(new Object[]{url, data, null});
        }
        catch (Exception e)
        {
            // An exception thrown by the listener's own success call also lands here, so the
            // listener can be called a second time with that exception.
            listener.handle(new Object[]{url, null, e});
        }
    }

    public String getUrl(final Object... args)
    {
        return url;
    }

    public Handler4 getListener(final Object... args)
    {
        return listener;
    }
}
