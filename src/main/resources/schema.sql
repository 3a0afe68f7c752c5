CREATE TABLE IF NOT EXISTS project (name VARCHAR PRIMARY KEY, current_version VARCHAR NOT NULL);
CREATE TABLE IF NOT EXISTS translation (project VARCHAR, version VARCHAR, locale VARCHAR, source_id VARCHAR, text VARCHAR,
    PRIMARY KEY (project, version, locale, source_id));
CREATE TABLE IF NOT EXISTS translator (project VARCHAR, locale VARCHAR, email VARCHAR);
CREATE TABLE IF NOT EXISTS stats (project VARCHAR, source_id VARCHAR, hits BIGINT);
