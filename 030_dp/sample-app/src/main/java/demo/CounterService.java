/*
 * Declares counting how often one character occurs in a text.
 */
package demo;

public interface CounterService {
    int count(String text, char c);
}
