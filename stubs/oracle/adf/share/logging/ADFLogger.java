package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host framework's logger: hands every message on to java.util.logging, under
 * the name of the class that the logger was created for. A Throwable is logged with its stack.
 */
public class ADFLogger {
    private ADFLogger(Logger logger) {
        _logger = logger;
    }

    public static ADFLogger createADFLogger(Class<?> clazz) {
        return new ADFLogger(Logger.getLogger(clazz.getName()));
    }

    public boolean isFine() {
        return _logger.isLoggable(Level.FINE);
    }

    public void fine(Object message) {
        _log(Level.FINE, message);
    }

    public void warning(String message) {
        _log(Level.WARNING, message);
    }

    public void severe(Object message) {
        _log(Level.SEVERE, message);
    }

    private void _log(Level level, Object message) {
        if (message instanceof Throwable) {
            _logger.log(level, ((Throwable)message).getMessage(), (Throwable)message);
        } else {
            _logger.log(level, String.valueOf(message));
        }
    }

    private final Logger _logger;
}
