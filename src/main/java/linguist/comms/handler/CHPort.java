package linguist.comms.handler;

import java.util.Vector;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;

import linguist.comms.CLErrors;
import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Script variable holding one serial port per element. An element opened for input has its own
 * reader thread that queues what arrives.
 */
public class CHPort extends LHVariableHandler {
	/**
	 * Per-element state. The reader thread appends to lines while script calls remove from it.
	 */
	class CHPortData extends LHData implements Runnable {
		private transient SerialPort serialPort;
		private Vector lines = new Vector();
		private volatile int onInputCB;

		/**
		 * Reads until the port is closed. Each read that returns data adds one chunk and, when a
		 * handler is set, queues it.
		 */
		public void run() {
			SerialPort port = serialPort;
			byte[] buf = new byte[1024];
			int count = 0;
			while (count >= 0 && port.isOpen()) {
				count = port.readBytes(buf, buf.length);
				if (count > 0) {
					lines.addElement(new String(buf, 0, count));
					if (onInputCB != 0) getProgram().addQueue(onInputCB, CHPort.this);
				}
			}
		}
	}

	public CHPort() {}

	public Object newElement(Object element) {
		return new CHPortData();
	}

	/**
	 * Opens the named device, e.g. "/dev/ttyS0" or "COM1". The library opens a port both ways,
	 * so only input needs more: the reader thread.
	 */
	public void open(LVValue name, boolean input, boolean output) throws LRError {
		CHPortData portData = (CHPortData)getData();
		String device = name.getStringValue();
		SerialPort serialPort = null;
		try {
			serialPort = SerialPort.getCommPort(device);
		} catch (SerialPortInvalidPortException e) {
		}
		if (serialPort == null || !serialPort.openPort())
			throw new LRError(CLErrors.cantOpenPort(device));
		// A read waits at most 100 ms, so the reader thread sees a close soon.
		serialPort.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 100, 0);
		portData.serialPort = serialPort;
		if (input) {
			Thread thread = new Thread(portData);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Every operation below raises portNotOpen unless open has succeeded on this element.
	 */
	private CHPortData openData() throws LRError {
		CHPortData portData = (CHPortData)getData();
		if (portData.serialPort == null || !portData.serialPort.isOpen())
			throw new LRError(CLErrors.portNotOpen(name));
		return portData;
	}

	/**
	 * Closing also ends the reader thread.
	 */
	public void close() throws LRError {
		openData().serialPort.closePort();
	}

	/**
	 * The codes are the classic serial API's: stop 1 = one, 2 = two, 3 = one and a half; parity
	 * 0 none, 1 odd, 2 even, 3 mark, 4 space. The library numbers only the stop bits otherwise.
	 */
	public void setParameters(int baud, int dataBits, int stopBits, int parity) throws LRError {
		int stop = SerialPort.ONE_STOP_BIT;
		if (stopBits == 2) stop = SerialPort.TWO_STOP_BITS;
		else if (stopBits == 3) stop = SerialPort.ONE_POINT_FIVE_STOP_BITS;
		if (!openData().serialPort.setComPortParameters(baud, dataBits, stop, parity))
			throw new LRError(CLErrors.cantSetPort(name));
	}

	public void write(String text) throws LRError {
		byte[] bytes = text.getBytes();
		if (openData().serialPort.writeBytes(bytes, bytes.length) < bytes.length)
			throw new LRError(CLErrors.cantWritePort(name));
	}

	public void onInput(int callback) throws LRError {
		openData().onInputCB = callback;
	}

	public boolean hasData() throws LRError {
		return openData().lines.size() > 0;
	}

	/**
	 * Returns the oldest chunk received and removes it, or "" when none is waiting.
	 */
	public String getInput() throws LRError {
		Vector lines = openData().lines;
		if (lines.size() > 0) {
			String chunk = (String)lines.elementAt(0);
			lines.removeElementAt(0);
			return chunk;
		}
		return "";
	}

	public String getOneLineDescription() {
		return "Serial port";
	}
}
