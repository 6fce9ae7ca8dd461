/*
 * Adapts java.util.logging calls to a Log4j logger by mapping FINE, WARNING, SEVERE and INFO to
 * debug, warn, error and info. Any other level goes to trace. Whether a matched level also
 * continues to trace depends on FlowMarkers.current(): a non-null array stops after the first
 * match. Record-based and array-parameter calls are formatted with MessageFormat first and then
 * routed through the plain message overloads. Two overloads also change FlowMarker state as a side
 * effect of logging.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class Log4jBridgeLogger extends Logger {

    private final org.apache.logging.log4j.Logger backend;
    /**
     * Passed to the superclass as this logger's name, together with no resource bundle.
     */
    private static final String loggerName = "".intern();

    public Log4jBridgeLogger(org.apache.logging.log4j.Logger logger) {
        super(loggerName, null);
        this.backend = logger;
    }

    @Override
    public void log(LogRecord record) {
        Object[] params = record.getParameters();
        log(record.getLevel(), params == null ? record.getMessage() : MessageFormat.format(record.getMessage(), params), record.getThrown());
    }

    @Override
    public void log(Level level, String msg) {
        // without markers a matched level also falls through to trace
        FlowMarker[] markers = FlowMarkers.current();
        // Levels are compared by identity, so FINER, FINEST, CONFIG or custom levels match none of
        // these branches and go only to trace.
        if(level == Level.FINE) {
            backend.debug(msg);
            if(markers != null) 
            	return;
        }
        if(level == Level.WARNING) {
            backend.warn(msg);
            if(markers != null) 
            	return;
        }
        if(level == Level.SEVERE) {
            backend.error(msg);
            if(markers != null) 
            	return;
        }
        if(level == Level.INFO) {
            backend.info(msg);
            if(markers != null) 
            	return;
        }
        backend.trace(msg);
    }

    @Override
    public void log(Level level, String msg, Object param1) {
        FlowMarker[] markers = FlowMarkers.current();
        // The labeled block lets a match leave early while still reaching the FlowMarker check
        // after it.
        dispatch: {
            if(level == Level.FINE) {
                backend.debug(msg, param1);
                if(markers != null) 
                	break dispatch;
            }
            if(level == Level.WARNING) {
                backend.warn(msg, param1);
                if(markers != null) 
                	break dispatch;
            }
            if(level == Level.SEVERE) {
                backend.error(msg, param1);
                if(markers != null) 
                	break dispatch;
            }
            if(level == Level.INFO) {
                backend.info(msg, param1);
                if(markers != null) 
                	break dispatch;
            }
            backend.trace(msg, param1);
        }
        // This check runs for every level, including after an early break, installing a fresh
        // two-element marker array whenever FlowMarker reports inactive.
        if(!FlowMarker.isActive()) {
        	FlowMarkers.update(new FlowMarker[2]);
        }
    }

    @Override
    public void log(Level level, String msg, Object[] params) {
        // Unlike the LogRecord path, formatting always happens here, so a null params array is
        // handed straight to MessageFormat.
        log(level, MessageFormat.format(msg, params));
    }

    @Override
    public void log(Level level, String msg, Throwable thrown) {
        FlowMarker[] markers = FlowMarkers.current();
        // With no markers, a FINE call logs at debug, flips the FlowMarker toggle, then falls
        // through the remaining checks to trace; for example, two such calls leave the toggle as
        // it began.
        if(level == Level.FINE) {
            backend.debug(msg, thrown);
            if(markers != null) return;
            FlowMarker.setToggled(!FlowMarker.isToggled());
        }
        if(level == Level.WARNING) {
            backend.warn(msg, thrown);
            if(markers != null) return;
        }
        if(level == Level.SEVERE) {
            backend.error(msg, thrown);
            if(markers != null) return;
        }
        if(level == Level.INFO) {
            backend.info(msg, thrown);
            if(markers != null) return;
        }
        backend.trace(msg, thrown);
    }
}
