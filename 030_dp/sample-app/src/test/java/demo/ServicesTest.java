/*
 * Fetches the greeting and counter services by bean name from Beans and checks what they return.
 */
package demo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServicesTest {
    @Test
    public void greets() throws Exception {
        assertEquals("Hello, World!", ((GreetingService) Beans.get("greetingService")).greet("World"));
    }

    @Test
    public void counts() throws Exception {
        assertEquals(3, ((CounterService) Beans.get("counterService")).count("banana", 'a'));
        // In "abc" the only 'a' is at index 0, so a count that skips the first character gives 0
        // here.
        assertEquals(1, ((CounterService) Beans.get("counterService")).count("abc", 'a'));
    }
}
