package stubserver;

/** The market area: app version info. */
class MarketEndpoints {

    static void register(StubServer server) {
        server.on("api/Market/GetAppVersionInfo", request -> StubServer.ok(server.state.get("appVersion")));
    }
}
