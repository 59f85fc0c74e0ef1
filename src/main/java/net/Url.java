package net;

/** A URL as its base and an optional query (null for none). */
public final class Url {
    public final String base;
    public final String query;

    public Url(String base, String query) {
        this.base = base;
        this.query = query;
    }

    public String getBase() {
        return base;
    }

    public String getQuery() {
        return query;
    }
}
