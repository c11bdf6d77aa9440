#!/usr/bin/env bash
# The app's servers on this machine, and the app pointed at them:
#   bash stubs/server/servers.sh start   starts the servers (below), then opens the app under
#                                         Robolectric from its launcher, pointed at them (more
#                                         -D settings after "start" go to it)
#   bash stubs/server/servers.sh up      starts the servers only: prosody (chat, 127.0.0.1:5222)
#                                         and the app server's stand-in (HTTP proxy 127.0.0.1:8480,
#                                         HTTPS proxy 127.0.0.1:8443); each once, a second call
#                                         finds them running
#   bash stubs/server/servers.sh stop    stops both
# Their files are in target/servers: the stand-in's console standin.log (SMS codes show there),
# prosody's log and accounts, the certificate of the app's hosts with the trust store that the
# app's JVM uses, and app.properties, the settings that point the app here. The app's own data
# (its login, like a phone's) is kept in target/servers/device from one start to the next.
set -euo pipefail
cd "$(dirname "$0")/../.."
DIR=$PWD/target/servers
HTTP_PORT=8480 TUNNEL_PORT=8443 TLS_PORT=8444
HOSTS="IP:203.0.113.10,DNS:203.0.113.10,DNS:group.203.0.113.10,DNS:api.example,DNS:server.example"
HOSTS="$HOSTS,DNS:api.veil.example,DNS:app-server.example,DNS:msg.service.example,DNS:media.example"

running() { [ -f "$DIR/$1.pid" ] && kill -0 "$(cat "$DIR/$1.pid")" 2>/dev/null; }

listening() {
  for _ in $(seq 1 150); do
    (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null && return 0
    sleep 0.2
  done
  echo "Nothing listens on 127.0.0.1:$1; see $DIR/$2" >&2
  return 1
}

up() {
  mkdir -p "$DIR/data"
  if [ ! -f "$DIR/trust.p12" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -keyout "$DIR/key.pem" -out "$DIR/cert.pem" -days 3650 \
      -subj "/CN=203.0.113.10" -addext "subjectAltName=$HOSTS" 2>/dev/null
    openssl pkcs12 -export -in "$DIR/cert.pem" -inkey "$DIR/key.pem" -name veil -out "$DIR/keys.p12" -passout pass:changeit
    keytool -importcert -noprompt -alias veil -file "$DIR/cert.pem" -keystore "$DIR/trust.p12" \
      -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  fi
  [ -f "$DIR/secret" ] || openssl rand -hex 16 > "$DIR/secret"
  sed "s|@DIR@|$DIR|g; s|@SECRET@|$(cat "$DIR/secret")|" stubs/server/prosody.cfg.lua > "$DIR/prosody.cfg.lua"
  if running prosody; then
    echo "prosody runs already"
  else
    nohup prosody -F --config "$DIR/prosody.cfg.lua" >> "$DIR/prosody.out" 2>&1 &
    listening 5222 prosody.log
    echo "prosody started"
  fi
  if running standin; then
    echo "the stand-in runs already"
  else
    rm -rf "$DIR/classes"
    javac -d "$DIR/classes" stubs/server/standin/*.java
    nohup java -Dprosodyctl="prosodyctl --config $DIR/prosody.cfg.lua" \
      -Dcomponent="127.0.0.1:5347:sys.203.0.113.10:$(cat "$DIR/secret")" -cp "$DIR/classes" standin.StandIn \
      "$HTTP_PORT" "$TUNNEL_PORT" "$TLS_PORT" "$DIR/keys.p12" >> "$DIR/standin.log" 2>&1 &
    echo $! > "$DIR/standin.pid"
    listening "$HTTP_PORT" standin.log
    listening "$TUNNEL_PORT" standin.log
    echo "the stand-in started; SMS codes show in $DIR/standin.log"
  fi
  cat > "$DIR/app.properties" <<PROPS
http.proxyHost=127.0.0.1
http.proxyPort=$HTTP_PORT
https.proxyHost=127.0.0.1
https.proxyPort=$TUNNEL_PORT
javax.net.ssl.trustStore=$DIR/trust.p12
javax.net.ssl.trustStorePassword=changeit
javax.net.ssl.trustStoreType=PKCS12
xmpp_host=127.0.0.1
PROPS
}

stop() {
  for name in standin prosody; do
    if running "$name"; then
      kill "$(cat "$DIR/$name.pid")"
      echo "$name stopped"
    fi
    rm -f "$DIR/$name.pid"
  done
}

case "${1:-}" in
  up) up ;;
  start) shift; up; mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dveil.servers="$DIR" "$@" ;;
  stop) stop ;;
  *) echo "usage: bash stubs/server/servers.sh start|up|stop" >&2; exit 2 ;;
esac
