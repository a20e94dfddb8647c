/*
 * Runs the network step of a call through the chain's exchange and its codec. It writes the
 * request headers, may stream the request body, finishes the request, then reads the response
 * headers and wraps the body in a stream. With "Expect: 100-continue", it flushes the headers and
 * reads early response headers; a builder returned there is used as the response and the body is
 * skipped. Each IOException from writing, flushing, finishing or opening the body goes to
 * exchange.trackFailure before it is rethrown. It returns without calling chain.proceed.
 */
package http.exchange

import common.Defaults
import java.io.IOException
import java.net.ProtocolException
import network.Interceptor
import network.Response
import support.HttpUtils

/** Writes the request to the server and reads its response. */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    override fun intercept(chain: RealInterceptorChain): Response {
        // The chain must already carry an exchange, or the !! throws.
        val exchange = chain.exchange!!
        val request = chain.request
        val codec = exchange.codec
        val call = exchange.call
        val requestBody = request.body
        // Taken before any byte is written, then stored on the response as sentRequestAtMillis.
        val sentRequestMillis = System.currentTimeMillis()
        try {
            codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }
        var result: Response.Builder? = null
        // With no body, or a method that forbids one, the request side is marked done at once.
        if (HttpUtils.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.headers["Expect"], ignoreCase = true)) {
                try {
                    // The headers must reach the server before it can answer the expectation.
                    codec.flushRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
                // A null builder means the body may be sent. A non-null one is the server's early
                // answer.
                result = exchange.readResponseHeaders(true)
            }
            if (result == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                exchange.isDuplex = false
                val contentLength = requestBody.contentLength()
                // The sink is wrapped so the exchange sees body bytes against contentLength.
                // Closing the buffered sink pushes its remaining bytes out.
                val rawRequestBody = codec.createRequestBody(request, contentLength)
                val bufferedRequestBody =
                    HttpUtils.bufferedSink(exchange.RequestBodySink(rawRequestBody, contentLength))
                requestBody.writeTo(bufferedRequestBody)
                bufferedRequestBody.close()
            } else {
                call.messageDone(exchange, true, false, null)
                // The declared body was never written, so a connection that is not HTTP/2 takes no
                // new exchanges.
                if (exchange.connection.http2Connection == null) {
                    codec.getConnection().noNewExchanges()
                }
            }
        } else {
            call.messageDone(exchange, true, false, null)
        }
        try {
            codec.finishRequest()
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }
        if (result == null) {
            // Without an early answer, this read must yield a builder; the !! throws if it does
            // not.
            result = exchange.readResponseHeaders(false)!!
        }
        result.request = request
        result.handshake = exchange.connection.handshake
        result.sentRequestAtMillis = sentRequestMillis
        result.receivedResponseAtMillis = System.currentTimeMillis()
        var response = result.build()
        var code = response.code
        // Only one extra read is made. For example, 100 followed by 200 yields the 200, but a
        // second 100 would be returned as is.
        if (code == 100) {
            // Server sent a 100-continue; try again to read the actual response status.
            val retryBuilder = exchange.readResponseHeaders(false)!!
            retryBuilder.request = request
            retryBuilder.handshake = exchange.connection.handshake
            retryBuilder.sentRequestAtMillis = sentRequestMillis
            retryBuilder.receivedResponseAtMillis = System.currentTimeMillis()
            response = retryBuilder.build()
            code = response.code
        }
        // For a 101 upgrade, the stream is not opened; an empty body is set instead.
        response = if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            val builder = Response.Builder(response)
            builder.body = Defaults.EMPTY_BODY
            builder.build()
        } else {
            val builder = Response.Builder(response)
            val body = try {
                val contentType = Response.header(response, "Content-Type")
                // The reported length travels with the source, so the body can be checked against
                // it.
                val contentLength = codec.reportedContentLength(response)
                val rawSource = codec.openResponseBody(response)
                val source = exchange.ResponseBodySource(rawSource, contentLength)
                StreamResponseBody(contentType, contentLength, HttpUtils.bufferedSource(source))
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
            builder.body = body
            builder.build()
        }
        // "Connection: close" on either the request or the response stops reuse of the connection.
        if ("close".equals(response.request.headers["Connection"], ignoreCase = true) ||
            "close".equals(Response.header(response, "Connection"), ignoreCase = true)
        ) {
            codec.getConnection().noNewExchanges()
        }
        if (code == 204 || code == 205) {
            val body = response.body
            // A missing body counts as -1. For example, a 204 reporting length 12 throws, while an
            // unknown length of -1 passes.
            if ((body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${body?.contentLength()}"
                )
            }
        }
        return response
    }
}
