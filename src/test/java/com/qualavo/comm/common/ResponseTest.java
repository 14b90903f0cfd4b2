/*
 * Unit tests for Response: a body longer than two buffers comes back whole as bytes and as a
 * stream, while empty input leaves the body null, prints "null" and gives an empty stream.
 */
package com.qualavo.comm.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ResponseTest {

	@Test
	public void readsTheWholeStreamAcrossBuffers() throws Exception {
		byte[] body = new byte[2 * Response.BUFFER_SIZE + 7];
		for (int i = 0; i < body.length; i++)
			body[i] = (byte) i;
		Response response = new Response(new ByteArrayInputStream(body));
		assertArrayEquals(body, response.getResponseBody());
		assertArrayEquals(body, response.getInputStream().readAllBytes());
	}

	@Test
	public void emptyStreamHasNoBody() throws Exception {
		Response response = new Response(new ByteArrayInputStream(new byte[0]));
		assertNull(response.getResponseBody());
		assertEquals("null", response.toString());
		assertEquals(0, response.getInputStream().readAllBytes().length);
	}
}
