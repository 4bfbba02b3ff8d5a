package net.milenix.avif;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * Prints every log record it gets to System.out, so the logger's own level decides what shows.
 */
public class StdoutHandler extends Handler {

    public StdoutHandler() {
        setFormatter(new SimpleFormatter());
    }

    @Override
    public void publish(LogRecord record) {
        if (isLoggable(record)) {
            System.out.print(getFormatter().format(record));
            System.out.flush();
        }
    }

    @Override
    public void flush() {
        System.out.flush();
    }

    @Override
    public void close() {
        flush();
    }
}
