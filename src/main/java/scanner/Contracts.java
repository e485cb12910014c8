package scanner;

import java.util.ArrayList;

/**
 * The contracts (Contracts) of a scan's answer, in the server's order.
 */
public class Contracts extends ArrayList<Contract>
{
}
