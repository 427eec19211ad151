package cz.zcu.kiv.matyasj.dp.utils.console;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import javafx.application.Platform;
import javafx.scene.control.TextInputControl;

/**
 * A Java console handling class based on a <code>TextInputControl</code>.
 * The output is buffered (up to {@link #MAX_BUFFER_SIZE} {@code chars}) and
 * printed at once. However, this also delays the output and, when needed,
 * the buffer should be flushed via the call to {@link #flush()} method call.
 * 
 *
 */
public class TextInputConsole extends OutputStream implements Console {
	private TextInputControl console;
	private String buffer;
	private int counter;
	private final CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
			.onMalformedInput(CodingErrorAction.REPLACE)
			.onUnmappableCharacter(CodingErrorAction.REPLACE);
	private final ByteBuffer pending = ByteBuffer.allocate(16);
	private final CharBuffer decoded = CharBuffer.allocate(16);
	
	private static final int MAX_BUFFER_SIZE = 150;
	
	/**
	 * A constructor.
	 * @param console - a {@code TextInputControl} element to put the text in
	 */
	public TextInputConsole(TextInputControl console) {
		this.console = console;
		counter = 0;
		buffer = "";
	}
	
	/**
	 * Append the given text to the console
	 * @param text - the text to be appended
	 */
	private void appendText(String text) {
		// JavaFX controls must be changed on the FX application thread, so the append is queued
		// there. The captured String is not affected by later writes.
		Platform.runLater(() -> console.appendText(text));
	}
	
	/* (non-Javadoc)
	 * @see cz.zcu.kiv.matyasj.dp.utils.console.Console#write(int)
	 */
	@Override
	public void write(int b) throws IOException {
		// The decoder gets endOfInput false, so an incomplete multi-byte character stays in
		// pending and compact keeps it for the next byte. Malformed input becomes a replacement
		// character instead of an exception.
		pending.put((byte) b);
		pending.flip();
		decoder.decode(pending, decoded, false);
		pending.compact();
		decoded.flip();
		buffer = buffer + decoded.toString();
		decoded.clear();
		
		// This counts bytes, not chars, so the buffer is printed after 151 bytes, which is fewer
		// characters for multi-byte text.
		counter++;
		
		// if the characters in the buffer has reached a threshold, print the buffer and clear it
		if(counter > MAX_BUFFER_SIZE) {
			appendText(buffer);		
			counter = 0;
			buffer = "";
		}
		
	}
	
	/* (non-Javadoc)
	 * @see cz.zcu.kiv.matyasj.dp.utils.console.Console#flush()
	 */
	@Override
	public void flush() {
		// print the buffer when flushing and clear it
		appendText(buffer);
		buffer = "";
		
		try {
			super.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see cz.zcu.kiv.matyasj.dp.utils.console.Console#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() {
		return this;
	}

	/*
	 * (non-Javadoc)
	 * @see java.io.OutputStream#close()
	 */
	@Override
	public void close() throws IOException {
		// Flushing first sends any buffered text before the stream closes.
		flush();
		super.close();		
	}
	
	
}
