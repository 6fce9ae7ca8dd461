package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** ApiClient and FetchThread against a local HTTP server on an ephemeral port: the request sent, the reply read, a failing reply. */
class ApiClientTest {
	private HttpServer server;
	private String base;
	private final List<String> requests = new CopyOnWriteArrayList<>();

	@BeforeEach
	void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			byte[] body = "{\"a\":1}".getBytes();
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	@Test
	void getSendsItsQueryAndReadsTheReply() throws Exception {
		String reply = new ApiClient().get(new Object[]{base + "/x", Map.of("q", "v")});

		// The query's charset name is hidden, so the value is left out as the code says.
		assertEquals(List.of("GET /x?q="), requests);
		assertEquals("{\"a\":1}\n", reply);
	}

	@Test
	void aFailingReplyThrows() {
		CodecException thrown = assertThrows(CodecException.class, () -> new ApiClient().get(new Object[]{base + "/fail", Map.of()}));
		assertInstanceOf(java.io.IOException.class, thrown.getCause());
	}

	@Test
	void fetchThreadHandsOnTheBodyOrTheError() throws Exception {
		new GameContext(Files.createTempDirectory("fetch").toFile(), "Player", 1, 1);
		List<Object[]> handed = new CopyOnWriteArrayList<>();
		FetchThread ok = new FetchThread(base + "/f", handed::add);
		FetchThread fail = new FetchThread(base + "/fail", handed::add);
		ok.start();
		ok.join();
		fail.start();
		fail.join();

		assertEquals(base + "/f", handed.get(0)[0]);
		assertEquals("{\"a\":1}", new String((byte[]) handed.get(0)[1]));
		assertNull(handed.get(0)[2]);
		assertNull(handed.get(1)[1]);
		assertInstanceOf(java.io.IOException.class, handed.get(1)[2]);
	}
}
