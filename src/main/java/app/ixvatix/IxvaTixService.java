package app.ixvatix;

import network.ApiCall;
import network.Get;

public interface IxvaTixService {
    /**
     * Fetches the IxvaTix configuration with a GET on the /ixvatix/ path.
     */
    @Get("/ixvatix/")
    ApiCall getConfig();
}
