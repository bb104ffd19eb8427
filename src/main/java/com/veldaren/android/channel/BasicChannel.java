/*
 * Runs a non-blocking TCP client on a selector thread, exchanging frames made of a 4-byte
 * big-endian length followed by the payload. connect starts the connection and the run loop; on
 * connect, handleConnect starts the MessageDispatcher and notifies the listener. send queues bytes
 * in pendingWrites and wakes the selector, and the loop arms write interest before each select.
 * Reads collect bytes in readBuffer, cut out whole frames and put them on receivedQueue under
 * queueLock for the dispatcher. Listener callbacks never run on the selector thread. stop clears
 * running and wakes the selector, after which the loop closes the channel and the selector.
 */
package com.veldaren.android.channel;

import android.util.Log;

import com.veldaren.android.def.util.ThreadUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 *	使用nio做网络处理 
 */
public class BasicChannel implements Runnable {
	/**
	 * 监听器 
	 */
	ChannelListener listener;
	
	/**
	 * Takes messages from receivedQueue and hands them to the listener; its thread is started in
	 * handleConnect.
	 */
	private MessageDispatcher dispatcher = new MessageDispatcher(this);
	
	/**
	 * 端口是否启动 
	 */
	transient boolean running;
	
	private Selector selector;
	
	private SocketChannel socketChannel;

	/**
	 * Written by send on any thread and drained only by the selector thread in handleWrite.
	 */
	private List pendingWrites = Collections.synchronizedList(new ArrayList());

	/**
	 * Guarded by queueLock; every offer signals queueNotEmpty.
	 */
	Queue receivedQueue = new LinkedList();
	
	Lock queueLock = new ReentrantLock();
	
	Condition queueNotEmpty = queueLock.newCondition();
	
	public BasicChannel(ChannelListener listener) throws IOException {
		this.listener = listener;
		this.selector = SelectorProvider.provider().openSelector();
	}
	
	/**
	 * Holds bytes read but not yet framed, and stays in write mode between reads, so its position
	 * marks the end of the buffered data. It starts at 1024 bytes and grows for larger frames.
	 */
	private ByteBuffer readBuffer = ByteBuffer.allocate(1024);
	
	private void notifyException(Throwable cause) {
		// Errors reach the listener on a ThreadUtil worker, so listener code never blocks the
		// selector.
		ThreadUtil.execute(new ExceptionNotifier(this, cause));
	}
	
	private void handleConnect(SelectionKey key) throws IOException {
		ThreadUtil.execute(this.dispatcher);
		SocketChannel socketChannel = (SocketChannel) key.channel();
		// If this returns false the key keeps OP_CONNECT; a failed connect throws, and run passes
		// the error to the listener.
		boolean finished = socketChannel.finishConnect();
		if (finished) {
			key.interestOps(SelectionKey.OP_READ);
			
			notifyConnected();
		}
	}
	
	private void handleWrite(SelectionKey key) throws IOException {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		
		while (pendingWrites.size() > 0) {
			byte[] message = (byte[]) pendingWrites.remove(0);
			
			// Each message is framed with its length first, so a 10-byte message becomes a 14-byte
			// buffer starting with the int 10.
			ByteBuffer buffer = ByteBuffer.allocate(message.length + 4);			
			buffer.putInt(message.length);
			buffer.put(message);
			((Buffer) buffer).flip();
			
			// A non-blocking write may send only part of the buffer, so it loops until the whole
			// frame has been written.
			while (buffer.hasRemaining()) {
				socketChannel.write(buffer);
			}
		}
		
		// Read interest is restored here; run arms OP_WRITE again if send queued more in the
		// meantime.
		key.interestOps(SelectionKey.OP_READ);
	}
	
	private void enqueueReceived(byte[] message) {
		try {
			queueLock.lock();
			
			receivedQueue.offer(message);
			queueNotEmpty.signal();
			
		} finally {
			queueLock.unlock();
		}
	}
	
	private void notifyConnected() {
		ConnectedNotifier notifier = new ConnectedNotifier(this);
		ThreadUtil.execute(notifier);		
	}
	
	private void handleRead(SelectionKey key) throws IOException {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		
		int numRead;
		
		// Appends at the current position, after any partial frame left by earlier reads.
		numRead = socketChannel.read(readBuffer);
		
		if (numRead < 0) {
			// A return of -1 means the peer closed; run catches the exception and reports it, but
			// does not stop the loop.
			throw new IOException("Connection closed by server");
		} else if (numRead == 0) {
			key.interestOps(SelectionKey.OP_READ);
			return;
		}

		int currentPosition = readBuffer.position();
		int remaining = currentPosition;
		
		// 至少需要4个字节读消息长度 
		if (remaining < 4) {
			key.interestOps(SelectionKey.OP_READ);
			return;
		}
		
		// 获取要读取出来的消息长度 
		int messageLength = readBuffer.getInt(0);
		checkMessageLength(messageLength);
		
		// The whole frame is present when the length fits in the bytes after the header; for
		// example, 14 buffered bytes with length 10 pass.
		if (messageLength <= remaining - 4) {
			((Buffer) readBuffer).flip();
			readBuffer.getInt();
			
			byte[] message = new byte[messageLength];
			readBuffer.get(message);
			
			enqueueReceived(message);
			// Extracts any further whole frames and leaves readBuffer in write mode holding only
			// the unfinished remainder.
			processReadBuffer();
			if (readBuffer.position() >= 4) {
				checkMessageLength(readBuffer.getInt(0));
			}
			
			key.interestOps(SelectionKey.OP_READ);

		} else {
			// 需要重新分配缓冲区大小 
			if (readBuffer.capacity() < messageLength + 4) {
				byte[] data = new byte[remaining];
				((Buffer) readBuffer).flip();
				readBuffer.get(data);
				
				readBuffer = ByteBuffer.allocate(messageLength + 4);
				readBuffer.put(data);
			}
			key.interestOps(SelectionKey.OP_READ);
		}		
	}
	
	private static boolean isValidMessageLength(int length) {
		return length >= 0 && length <= Integer.MAX_VALUE - 4;
	}
	
	private static void checkMessageLength(int length) throws IOException {
		if (!isValidMessageLength(length)) {
			throw new IOException("Invalid message length: " + length);
		}
	}
	
	/**
	 * Called with readBuffer in read mode just after a frame was taken. It recurses once per
	 * further whole frame and finally leaves a buffer in write mode with the leftover bytes at its
	 * front.
	 */
	private void processReadBuffer() {
		int currentPosition = readBuffer.position();
		
		int remaining = readBuffer.limit() - currentPosition;
		
		// Everything has been consumed, so it resets to an empty 1024-byte buffer, reusing the
		// current one when it is already that size.
		if (remaining <= 0) {
			if (readBuffer.capacity() == 1024) {
				((Buffer) readBuffer).clear();
			} else {
				readBuffer = ByteBuffer.allocate(1024);
			}
			return;
		}
		
		// Fewer than 4 bytes cannot hold a length yet, so they are copied out first and then put
		// back at the front of the reset buffer.
		if (remaining < 4) {
			byte[] data = new byte[remaining];
			readBuffer.get(data);
			
			if (readBuffer.capacity() == 1024) {
				((Buffer) readBuffer).clear();
			} else {
				readBuffer = ByteBuffer.allocate(1024);
			}
			readBuffer.put(data);
			
			return;
		}
		
		int messageLength = readBuffer.getInt(currentPosition);
		// A bad length is kept unparsed at the buffer's front; handleRead then checks it again and
		// throws.
		if (!isValidMessageLength(messageLength)) {
			byte[] data = new byte[remaining];
			readBuffer.get(data);
			
			readBuffer = ByteBuffer.allocate(Math.max(remaining, 1024));
			readBuffer.put(data);
			return;
		}
		// The next frame is still incomplete, so its bytes move to a buffer large enough for the
		// whole frame, at least 1024 bytes; 6 leftover bytes with length 3000 get 3004.
		if (messageLength > remaining - 4) {
			byte[] data = new byte[remaining];
			readBuffer.get(data);
			
			int capacity = messageLength + 4;
			if (capacity <= 1024) {
				capacity = 1024;
			}
			
			readBuffer = ByteBuffer.allocate(capacity);
			readBuffer.put(data);
		} else {
			byte[] message = new byte[messageLength];
			
			readBuffer.getInt();
			readBuffer.get(message);
			
			enqueueReceived(message);
			processReadBuffer();
		}
	}
	
	public void stop() {
		this.running = false;		
		// Wakes a blocked select so the loop sees running is false and exits.
		this.selector.wakeup();
	}
	
	public void connect(String ip, int port) throws IOException {
		socketChannel = SocketChannel.open();
		socketChannel.socket().setReuseAddress(true);
		// Non-blocking mode makes connect return at once; completion arrives later as an
		// OP_CONNECT event.
		socketChannel.configureBlocking(false);
		
		socketChannel.connect(new InetSocketAddress(ip, port));
		socketChannel.register(selector, SelectionKey.OP_CONNECT);
		
		this.running = true;
		
		ThreadUtil.execute(this);
	}
	
	public void send(byte[] content) {
		// Messages sent before connect or after stop are dropped.
		if (!this.running) {
			return;
		}
		
		pendingWrites.add(content);
		// the selector thread arms the write once woken
		selector.wakeup();
	}
	
	public boolean isStopped() {
		return !running;
	}

	public void run() {
		
		while (this.running && !Thread.interrupted()) {
			try {
				// Interest ops are changed only here on the selector thread, since send just wakes
				// it. isConnected stays false until finishConnect succeeds, so earlier messages
				// wait until then.
				if (!pendingWrites.isEmpty() && socketChannel.isConnected()) {
					socketChannel.keyFor(selector).interestOps(SelectionKey.OP_WRITE);
				}
				int readyCount = selector.select();
				
				if (!this.running) {
					break;
				}
					
				if (readyCount > 0) {				
					Set keys = selector.selectedKeys();
					// Each key is removed from the selected set as it is handled, so the same
					// event is not handled twice.
					SelectionKey[] list = (SelectionKey[]) keys.toArray(new SelectionKey[0]);
					
					for (int i = 0; i < list.length; i ++) {
						SelectionKey key = list[i];
						keys.remove(key);
						
						// Only one event is handled per key per pass, checked in the order
						// connect, read, then write.
						if (key.isConnectable()) {
							handleConnect(key);
						} else if (key.isReadable()) {
							handleRead(key);
						} else if (key.isWritable()) {
							handleWrite(key);
						} 
					}						
					
				}
				
			} catch (IOException e) {
				notifyException(e);
			}			
		}
		
		try {
			// Once the loop exits, every registered channel is closed and its key cancelled before
			// the selector closes.
			Set keys = selector.keys();
			Iterator it = keys.iterator();
			while (it.hasNext()) {
				SelectionKey key = (SelectionKey) it.next();
				key.channel().close();
				key.cancel();
			}
			selector.close();
		} catch (Exception e) {
			Log.w("BasicChannel", e);
		}
	}
	
}
