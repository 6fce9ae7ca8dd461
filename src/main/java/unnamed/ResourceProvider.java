package unnamed;

import java.io.File;

public interface ResourceProvider {
    public OptionEntry getElement(Object[] args);

    public void validate(Object[] args) throws DecodeException;

    public ChannelProtocol getHeader(Object[] args);

    public void reset(Object[] args);

    public void close(Object[] args);

    public Handler5 getStyle(Object[] args);

    public void flush(Object[] args);

    public File getDataFile(Object[] args);

    public File getConfigFile(Object[] args);

    public String getName(Object[] args);
}
