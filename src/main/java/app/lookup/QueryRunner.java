package app.lookup;

import java.util.List;

public interface QueryRunner {

    QueryResult query(String sql, List params);

    QueryResult queryCached(String sql, List params);

}
