-- The chat server here: Debian's prosody in place of the app's own XMPP server. servers.sh writes
-- this file to target/servers with @DIR@ set to that folder, then starts prosody with it.
run_as_root = true
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
-- the app server's stand-in sends system messages through a component connection
component_ports = { 5347 }
component_interface = "127.0.0.1"
http_ports = { }
https_ports = { }
log = { info = "@DIR@/prosody.log" }
modules_enabled = { "roster"; "saslauth"; "tls"; "disco"; "ping"; "offline"; "posix" }
authentication = "internal_plain"
-- TLS is required, and the app logs in with PLAIN over it.
c2s_require_encryption = true
disable_sasl_mechanisms = { "DIGEST-MD5"; "SCRAM-SHA-1"; "SCRAM-SHA-1-PLUS"; "SCRAM-SHA-256"; "SCRAM-SHA-256-PLUS" }
ssl = { key = "@DIR@/key.pem"; certificate = "@DIR@/cert.pem" }

-- The domain that every JID in the app carries; servers.sh makes its certificate.
VirtualHost "203.0.113.10"

-- Customer-service rooms room<id>@group.203.0.113.10: open, kept and listed from creation.
Component "group.203.0.113.10" "muc"
  muc_room_locking = false
  muc_room_default_persistent = true
  muc_room_default_public = true

-- The stand-in's senders of system messages (mishisys@sys.203.0.113.10, ...).
Component "sys.203.0.113.10"
  component_secret = "@SECRET@"
