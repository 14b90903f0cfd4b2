/*
 * Collects everything an input stream yields into one byte array that can be sent back in a remote
 * reply because the class is serializable. Readers get the bytes directly, as a new stream over
 * them, or as text.
 */
package com.qualavo.comm.common;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Response implements Serializable {
	private byte[] responseBody = null;
	public static final transient int BUFFER_SIZE = 2048;

	public Response(InputStream input) throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		int cnt = 0, pos = 0;

		// wrapp using a Buffered Input stream
		BufferedInputStream bufferedInput = new BufferedInputStream(input, BUFFER_SIZE);

		// Each chunk makes a new array one chunk longer and copies the old body in front of it.
		// With 2048-byte reads, a 5000-byte stream grows through 2048, 4096 and 5000 bytes, and an
		// empty stream leaves the body null.
		while ((cnt = bufferedInput.read(buffer, 0, BUFFER_SIZE)) != -1) {
			byte[] tmp = new byte[cnt + pos];
			if(responseBody != null)
				System.arraycopy(responseBody, 0, tmp, 0, responseBody.length);
			System.arraycopy(buffer, 0, tmp, pos, cnt);
			responseBody = tmp;
			pos += cnt;
		}
		System.out.println("Response created. Length: " + (responseBody == null ? 0 : responseBody.length));
	}

	public void setResponseBody(byte[] responseBody) {
		this.responseBody = responseBody;
	}

	public byte[] getResponseBody() {
		return responseBody;
	}

	public InputStream getInputStream() {
		// A null body yields an empty stream rather than an error.
		return new ByteArrayInputStream(responseBody == null ? new byte[0] : responseBody);
	}

	public String toString() {
		// Text uses the platform default charset, and a missing body prints as "null".
		return responseBody == null ? "null" : new String(responseBody);
	}
}
