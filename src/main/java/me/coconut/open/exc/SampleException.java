package me.coconut.open.exc;

public class SampleException extends Exception {

    public SampleException(String message) {
        super(message);
    }

    public SampleException(Throwable cause, String message) {
        super(message, cause);
    }
}
