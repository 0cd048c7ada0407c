/*
 * Unchecked exception that carries a message and its underlying cause.
 */
package app.net.error;

public class NetworkException extends RuntimeException{
    public NetworkException(String msg, Throwable throwable){
        super(msg, throwable);
    }
}
