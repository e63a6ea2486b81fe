package me.coconut.open.exc;

public class RequiredParameterNotSpecified extends Exception {

    public RequiredParameterNotSpecified(String parameter) {
        super(parameter);
    }
}
