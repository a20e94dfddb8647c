package http.exchange

import connection.Connection
import network.Request
import network.Response
import stream.Sink
import stream.Source

/** Encodes HTTP requests and decodes HTTP responses.  */
interface ExchangeCodec {
    /** The connection this codec carries its streams over.  */
    fun getConnection(): Connection

    /** Returns a sink to which a request body of [contentLength] bytes is written.  */
    fun createRequestBody(
        request: Request,
        contentLength: Long,
    ): Sink

    /** Writes the request headers.  */
    fun writeRequestHeaders(request: Request)

    /** Flush the request to the underlying socket.  */
    fun flushRequest()

    /** Flush the request to the underlying socket and signal no more bytes will be transmitted.  */
    fun finishRequest()

    /** Returns a builder for the response header block.  */
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /** Returns a stream that reads the response body.  */
    fun openResponseBody(response: Response): Source

    /** Returns the content length that the response reports.  */
    fun reportedContentLength(response: Response): Long

    /** Cancel this stream.  */
    fun cancel()
}
