;; Database helpers shared by the migrations.
(ns lorvanor.database.db)

(defn declob
  "The text of a CLOB column value; any other value is returned as it is."
  [v]
  (if (instance? java.sql.Clob v)
    (with-open [reader (.getCharacterStream ^java.sql.Clob v)]
      (slurp reader))
    v))
