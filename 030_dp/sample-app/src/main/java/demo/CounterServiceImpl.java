/*
 * Counts matches by checking every index from zero, so an empty text gives zero.
 */
package demo;

/** Correct version. */
public class CounterServiceImpl implements CounterService {
    public int count(String text, char c) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) n++;
        }
        return n;
    }
}
