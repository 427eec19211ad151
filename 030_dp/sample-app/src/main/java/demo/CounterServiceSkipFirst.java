package demo;

/** Seeded error: the first character is never counted. */
public class CounterServiceSkipFirst implements CounterService {
    public int count(String text, char c) {
        int n = 0;
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) == c) n++;
        }
        return n;
    }
}
