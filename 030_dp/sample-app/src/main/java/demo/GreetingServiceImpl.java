/*
 * Puts the name inside the greeting, so World gives Hello, World!
 */
package demo;

/** Correct version. */
public class GreetingServiceImpl implements GreetingService {
    public String greet(String name) {
        return "Hello, " + name + "!";
    }
}
