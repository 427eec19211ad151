package demo;

/** Seeded error: the name is left out. */
public class GreetingServiceNoName implements GreetingService {
    public String greet(String name) {
        return "Hello, !";
    }
}
