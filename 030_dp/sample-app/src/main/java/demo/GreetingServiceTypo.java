package demo;

/** Seeded error: a typo in the greeting. */
public class GreetingServiceTypo implements GreetingService {
    public String greet(String name) {
        return "Helo, " + name + "!";
    }
}
