/*
 * Gives the language a UDP socket variable whose elements each hold a BHSocketData built by
 * newElement. Opening binds a DatagramSocket to a port and starts a thread that queues every
 * received packet and, when a callback is set, queues that callback on the program. Reads take the
 * oldest queued packet, and writes go by default to the sender of the last packet taken. Every
 * operation but open raises socketNotOpen until the element is opened.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;

import linguist.basic.runtime.BRErrors;
import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSocket extends LHVariableHandler {
	class BHSocketData extends LHData implements Runnable {
		/**
		 * Callback passed to addQueue for each incoming packet; 0 means none is set.
		 */
		private int onInputCB;
		private String receivedData;
		/**
		 * Received packets, oldest first, shared between the receive thread that adds them and
		 * getInput that removes them.
		 */
		private Vector lines;
		private BHSocket socket;
		private DatagramSocket datagramSocket;
		private DatagramPacket lastRequest;
		private int clientPort;
		private Thread thread;
		
		BHSocketData() {
			lines=new Vector();
		}
		
		void init(BHSocket socket, int port) throws LRError {
			this.socket = socket;
			try {
				datagramSocket = new DatagramSocket(port);
			} catch (SocketException se) {
				throw new LRError(BRErrors.cantOpenSocket(socket.getName()));
			}

		}

		/**
		 * Must follow init, since the thread reads from the socket that init creates.
		 */
		void start() {
			thread = new Thread(this);
			thread.start();
		}

		/**
		 * Closing the socket already ends the receive thread; Thread.stop is not used, as it makes
		 * the dying thread raise errors.
		 */
		void stop() {
		}

		public void run() {
			try {
				while (true) {
					// A fresh buffer each time, because the packet stays queued and a reused
					// buffer would overwrite its data; longer payloads are cut to 1024 bytes.
					byte[] buf = new byte[1024];
					DatagramPacket dgram = new DatagramPacket(buf,buf.length);
					datagramSocket.receive(dgram);
					lines.addElement(dgram);
					// Queued once per packet, so three packets arriving together queue the
					// callback three times.
					if (onInputCB!=0)
						socket.getProgram().addQueue(onInputCB,socket);
					}
			}catch(IOException e) {
				// A close is the normal end, so only other failures are shown.
				if (!datagramSocket.isClosed()) e.printStackTrace();
			}
		}
		
		/**
		 * Setting a callback also discards any packets already waiting.
		 */
		void setOnInputCB(int onInputCB) {
			this.onInputCB=onInputCB;
			receivedData="";
			lines=new Vector();
		}
		
		boolean hasData() {
			if (lines.size()<=0) return false;
			return true;
		}
		
		/**
		 * Taking a packet also makes it the reply target for later writes; with nothing waiting an
		 * empty string is returned.
		 */
		String getInput() {
			if (lines.size()>0) {
				lastRequest = (DatagramPacket)lines.elementAt(0);
				lines.removeElementAt(0);
				return new String(lastRequest.getData(),0,lastRequest.getLength());
			}
			return("");
		}

		/**
		 * An explicit address or port overrides the last sender's: after a packet from port 5000,
		 * a write with no port goes back to 5000, while port 6000 sends to the same host on 6000.
		 */
		void write(String data, LVValue address, LVValue port) throws LRError {
			//Determine target address
			InetAddress addr = null;
			if (lastRequest != null)
				addr = lastRequest.getAddress();
			if (address != null) {
				try {
					addr = InetAddress.getByName(address.getStringValue());
				} catch (UnknownHostException uhe) {
					throw new LRError(BRErrors.unknownHost(address.getStringValue()));
				}
			}
			if (addr == null)
				throw new LRError(BRErrors.noAddressGiven(socket.getName()));
			//Determine target port
			int portno = -1;
			if (lastRequest != null)
				portno = lastRequest.getPort();
			if (port != null)
				portno = port.getIntegerValue();
			if (portno == -1)
				throw new LRError(BRErrors.noPortGiven(socket.getName()));
			//Send a packet
			byte[] bytes = data.getBytes();
			DatagramPacket dgram = new DatagramPacket(bytes,bytes.length,addr,portno);
			try {
				datagramSocket.send(dgram);
			}catch(IOException e) {
				throw new LRError(BRErrors.cantWriteSocket(socket.getName()));
			}
		}
	}
	
	public BHSocket() {}
	
	public Object newElement(Object element) {
		return new BHSocketData();
	}
	
	public void open(LVValue port) throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		socketData.init(this,port.getIntegerValue());
		socketData.start();
	}
	
	/**
	 * Closing makes the blocked receive fail, which ends the thread in run.
	 */
	public void close() throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		socketData.datagramSocket.close();
		socketData.stop();
	}
	
	/**
	 * Consumes one packet. A variable gets it parsed as a long, or 0 when it is not a plain
	 * number, so "42" gives 42 but "42 " gives 0; a buffer gets the raw text, and any other
	 * handler gets nothing.
	 */
	public void read(LHVariableHandler handler,boolean all) throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		String line=socketData.getInput();
		if (handler instanceof BHVariable) {
			long value=0;
			try {
				value=Long.parseLong(line);
			} catch(NumberFormatException nfe) {
				value=0;
			}
			BHVariable variable=(BHVariable)handler;
			variable.setValue(value);
		} else if (handler instanceof BHBuffer) {
			BHBuffer buffer=(BHBuffer)handler;
			buffer.setValue(line);
		}
	}
	
	public void write(LVValue string,LVValue address,LVValue port) throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		socketData.write(string.getStringValue(),address,port);
	}
	
	public void onInput(int callback) throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		socketData.setOnInputCB(callback);
	}
	
	public boolean hasData() throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		return socketData.hasData();
	}
	
	public String getInput() throws LRError {
		BHSocketData socketData = (BHSocketData)getData();
		if (socketData.datagramSocket==null) throw new LRError(BRErrors.socketNotOpen(name));
		return socketData.getInput();
	}
	
	public String getOneLineDescription() {
		return("Datagram socket");
	}

	
	/**
	 * Lists element indices 12 pixels apart from displayStart, then clamps displayStart so a full
	 * view stays filled: a height of 120 shows 10 lines, so with 25 elements it is capped at 15.
	 */
	public void drawContent(Graphics g,Component component) {
		int top=14;
		int height=component.getSize().height;
		g.setFont(new Font("Courier",Font.PLAIN,12));
		g.setColor(Color.black);
		for(int i=displayStart;i<elements;i++) {
			g.drawString(String.valueOf(i),10,top);
			top+=12;
			if (top>=height) break;
		}
		int lines=height/12;
		if (displayStart>(elements-lines)) displayStart=elements-lines;
		if (displayStart<0) displayStart=0;
	}

}
