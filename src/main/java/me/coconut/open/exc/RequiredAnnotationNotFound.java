package me.coconut.open.exc;

public class RequiredAnnotationNotFound extends Exception {

    private final Object source;

    public RequiredAnnotationNotFound(String message, Object source) {
        super(message);
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
