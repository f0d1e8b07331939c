package linguist.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

import linguist.LTScript;

/**
 * Sound: a clip plays for the length its WAV header gives, a looped one until it is stopped.
 */
public class BHSoundTest {

	/** Number of threads inside the native playSound call. */
	private static int playing() {
		int n = 0;
		for (StackTraceElement[] trace : Thread.getAllStackTraces().values())
			for (StackTraceElement e : trace)
				if (e.getClassName().equals("linguist.basic.handler.BHAudioClip") && e.getMethodName().equals("playSound")) n++;
		return n;
	}

	/** The clip thread starts (or ends) a moment after the statement: wait up to 250 ms for it. */
	private static int playing(int want) throws InterruptedException {
		for (int i = 0; i < 25 && playing() != want; i++)
			Thread.sleep(10);
		return playing();
	}

	@Test
	public void playOnceThenLoopedUntilStopped() throws Exception {
		// 0.3 s of 8-bit mono at 8000 Hz.
		File wav = new File(Files.createTempDirectory("snd").toFile(), "beep.wav");
		ByteBuffer b = ByteBuffer.allocate(44 + 2400).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + 2400).put("WAVEfmt ".getBytes()).putInt(16).putShort((short)1).putShort((short)1)
			.putInt(8000).putInt(8000).putShort((short)1).putShort((short)8).put("data".getBytes()).putInt(2400);
		FileOutputStream out = new FileOutputStream(wav);
		out.write(b.array());
		out.close();

		LTScript t = new LTScript();
		t.start("sound S\nload S from \"" + wav.getPath() + "\"\nplay S\nprompt \"once\"\nwait 100 ticks\n"
			+ "play S looped\nprompt \"looped\"\nwait 100 ticks\nstop S\nprompt \"stopped\"\n", "basic");
		assertTrue(t.output(), t.waitFor("once").contains("once"));
		assertEquals(1, playing(1));
		Thread.sleep(500);
		assertEquals(0, playing());
		assertTrue(t.output(), t.waitFor("looped").contains("looped"));
		Thread.sleep(600);
		assertEquals(1, playing());
		assertTrue(t.output(), t.waitFor("stopped").contains("stopped"));
		assertEquals(0, playing(0));
	}
}
