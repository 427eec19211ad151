/*
 * Declares turning a name into a greeting string.
 */
package demo;

public interface GreetingService {
    String greet(String name);
}
